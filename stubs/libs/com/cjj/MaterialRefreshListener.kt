/*
 * Stand-in for MaterialRefreshListener of MaterialRefreshLayout (com.cjj), which no registry here
 * serves: told when the user pulls the layout to refresh.
 */
package com.cjj

abstract class MaterialRefreshListener {
    abstract fun onRefresh(materialRefreshLayout: MaterialRefreshLayout)
}
