package com.jalvitra.shimi.comn.bean.beans

/* Posted on the EventBus; their payloads lie outside this code. */

class OpenGuardResult
class ProfessionInfo
class RemoveFamilyEvent
class SchoolInfo
class UserProcessBean
class UserUpLevelBean
class WxInfoBean
