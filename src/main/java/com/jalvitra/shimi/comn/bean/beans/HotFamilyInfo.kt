package com.jalvitra.shimi.comn.bean.beans

data class HotFamilyInfo(
    val coverPic: String = "",
    val familyName: String = "",
    val heatScore: Long = 0,
    val heatIconNum: Int = 0,
    val action: UserAction = UserAction(),
    val onlineNum: Int = 0,
    val onlineList: List<FamilyMember> = emptyList()
) {
    /** The member heads shown in the family's row, filled on its first bind. */
    val showList = mutableListOf<FamilyMember>()
}

data class FamilyMember(val headPic: String = "")
