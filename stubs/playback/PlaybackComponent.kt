// Stand-in for Google Mobile Ads internals (compile-level only).
package playback

class PlaybackComponent
