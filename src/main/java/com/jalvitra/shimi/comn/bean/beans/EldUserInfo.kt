/*
 * User profile beans, with defaults on every field.
 */
package com.jalvitra.shimi.comn.bean.beans

/**
 * Every parameter has a default, so a no-argument constructor exists for the JVM. playHelloClick
 * is the only var; equals and hashCode include it, so changing it changes the hash.
 */
data class EldUserInfo(
    val headPic: String = "",
    val nickname: String = "",
    val nickColor: String = "",
    val userType: String = "",
    val area: String = "",
    val age: Int = 0,
    val incomeText: String = "",
    val professionName: String = "",
    val thumbnails: MutableList<String>? = null,
    val mySign: String = "",
    val programInfo: ProgramInfo = ProgramInfo(),
    val onlineStatus: String = "",
    val action: UserAction = UserAction(),
    val chatUp: Boolean = false,
    var playHelloClick: Boolean = false,
    val headRealPeople: Boolean = false,
    val vip: Boolean = false
)

data class ProgramInfo(val living: String = "")

/** The family voice chat a user is in: [familyId] 0 when none. */
data class UserAction(val familyId: Long = 0, val themeColor: String = "")
