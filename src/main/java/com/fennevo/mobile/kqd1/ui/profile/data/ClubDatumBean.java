/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package com.fennevo.mobile.kqd1.ui.profile.data;

public class ClubDatumBean {

}
