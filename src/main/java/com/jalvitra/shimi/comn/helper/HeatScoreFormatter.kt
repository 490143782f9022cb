package com.jalvitra.shimi.comn.helper

import java.util.Locale

object HeatScoreFormatter {

    /** Below 10000 as it is, else in 万 (ten thousands) with one decimal: 12345 is "1.2w". */
    fun format(score: Long): String =
        if (score < 10000) score.toString() else String.format(Locale.US, "%.1fw", score / 10000.0)
}
