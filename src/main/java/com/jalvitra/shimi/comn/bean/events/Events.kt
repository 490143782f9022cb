/*
 * Empty event classes that EventBus delivers by class alone.
 */
package com.jalvitra.shimi.comn.bean.events

/* Posted on the EventBus; their payloads lie outside this code. */

class AliAuthCodeEvent
class AnimatorEvent
class AnnouncementBean
class ChatRoomRefreshEvent
class ChatRoomRefreshUserInfo
class DisbandFamilyEvent
class ImagePositionEvent
/**
 * SubAccountMessageActivity takes this event stickily, so a LoginEvent posted with postSticky
 * reaches it even on a later registration.
 */
class LoginEvent
class PayResultEvent
class QuitFamilyEvent
class RHVerifyResult
class RPVerifyResult
class RedPacketBean
class RefreshAupStrikeUpEvent
class RefreshVoiceCardEvent
class RongConnectEvent
class ShareSuccessEvent
class StartRedEnvelopeRainGame
class WeiXinCodeEvent
