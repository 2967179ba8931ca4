// Stand-in for Google Mobile Ads CustomEventAdapter (compile-level only).
package com.google.ads.mediation.customevent

class CustomEventAdapter
