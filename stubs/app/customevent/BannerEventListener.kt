// Stand-in for Google Mobile Ads CustomEventBannerListener (compile-level only).
package app.customevent

interface BannerEventListener
