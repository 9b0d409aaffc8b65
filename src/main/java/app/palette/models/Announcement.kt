package app.palette.models

import java.io.Serializable

/** The announcement that a push message carries to the home screen. */
class Announcement(@JvmField val title: String?, @JvmField val version: String?, @JvmField val body: String?) : Serializable
