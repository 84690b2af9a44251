/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.fennevo.mobile.kqd2.model.entity;

public class MaterialPublishMatchData {

}
