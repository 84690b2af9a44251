/*
 * Holds a user's id, description, integral and balance as Gson binds them from JSON keys, and
 * serves the balance scaled down by 100.
 */
package com.fennevo.mobile.user.data;

import com.google.gson.annotations.SerializedName;
import com.app.mobile1.FallbackHolder;

import java.io.Serializable;

public class Amount extends FallbackHolder implements Serializable{
    /**
     * Divides the stored value by 100.0 on every read, so a stored 1234 returns 12.34; setBalance
     * and direct access to the public field skip this scaling.
     */
    public double getBalance() {
        return balance/100.0;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    @SerializedName("userId")
    private int userId;
    @SerializedName("description")
    private String description;
    @SerializedName("integral")
    private int integral;
    @SerializedName("balance")
    public double balance;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

}
