package com.app.mobile1;

import java.io.Serializable;

/**
 * Base of the data objects the user-centre requests return.
 */
public class BaseData implements Serializable {
}
