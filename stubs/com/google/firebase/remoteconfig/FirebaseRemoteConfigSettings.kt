// Stand-in for Firebase Remote Config's FirebaseRemoteConfigSettings: the stand-in reads a local file on every fetch, so the fetch interval has no effect.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
