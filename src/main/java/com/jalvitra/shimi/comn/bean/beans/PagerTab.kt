/*
 * A pager tab's shown name and its type code.
 */
package com.jalvitra.shimi.comn.bean.beans

data class PagerTab(val typeName: String, val typeCode: String)
