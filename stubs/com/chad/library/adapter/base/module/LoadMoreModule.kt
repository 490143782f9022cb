/* Stand-in for the list-adapter library's load-more marker (see BaseQuickAdapter.kt). */
package com.chad.library.adapter.base.module

interface LoadMoreModule
