package com.zendero.consumer.app.data.view_model

import com.zendero.consumer.app.data.model.SettingsResponse

internal class ZennoLinResponse(val level: Int,
    val model: SettingViewModel) : (SettingsResponse) -> Unit{

    override fun invoke(p1: SettingsResponse) {
        // The burst is shown while the level's setting is still "false"; unknown levels never show it
        var show = false
        // Throws if data is null. A missing setting gives null, which never equals "false", so
        // show stays false.
        if(level == 0){
            show = p1.data!!.firstOrNull { it.setting.name == "favorites_level_zero" }?.value == "false"
        }else if(level == 1){
            show = p1.data!!.firstOrNull { it.setting.name == "favorites_level_one" }?.value == "false"
        }else if(level == 2){
            show = p1.data!!.firstOrNull { it.setting.name == "favorites_level_two" }?.value == "false"
        }
        // State is set even when show is false.
        model.setState(ZennoLinLoaded(show, level))
    }

}
