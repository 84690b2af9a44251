package com.app.mobile1;

/**
 * What a platform shares or authorizes with (see ThirdPartyPlatform).
 */
public class PlatformEntity {
}
