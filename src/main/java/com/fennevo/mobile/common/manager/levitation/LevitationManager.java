package com.fennevo.mobile.common.manager.levitation;

public class LevitationManager {
}
