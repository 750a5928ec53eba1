/*
 * Empty abstract base type for model classes, adding no state or behaviour.
 */
package com.zendero.consumer.app.data.model;

public abstract class ModelBase {
}
