package com.fennevo.mobile.kqd2.model.entity;

/**
 * Posted on "KEY_MATERIAL_PUBLISH_SUCCESS" once a prediction is published; it carries nothing.
 */
public class MaterialPublishSuccessEvent {
}
