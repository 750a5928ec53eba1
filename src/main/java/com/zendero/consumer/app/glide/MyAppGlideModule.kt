/*
 * Registers the app's generated Glide module through the annotated AppGlideModule subclass.
 */
package com.zendero.consumer.app.glide

import com.bumptech.glide.module.AppGlideModule

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
