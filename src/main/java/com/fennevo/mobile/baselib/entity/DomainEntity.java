/*
 * Holds two domain strings, cdnDomain and ossDomain, with a getter and setter for each. Both start
 * null, and the setters store whatever is passed, null included.
 */
package com.fennevo.mobile.baselib.entity;

public class DomainEntity {
    private String cdnDomain;
    private String ossDomain;

    public DomainEntity() {
        super();
    }

    public String getCdnDomain() {
        return this.cdnDomain;
    }

    public String getOssDomain() {
        return this.ossDomain;
    }

    public void setCdnDomain(String domain) {
        this.cdnDomain = domain;
    }

    public void setOssDomain(String domain) {
        this.ossDomain = domain;
    }
}
