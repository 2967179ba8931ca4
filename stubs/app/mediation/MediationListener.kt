// Stand-in for Google Mobile Ads MediationBannerListener (compile-level only).
package app.mediation

interface MediationListener
