package com.jalvitra.shimi.comn.bean.forms

/* Posted on the EventBus; their payloads lie outside this code. */

class UpdateUserInfoForm
