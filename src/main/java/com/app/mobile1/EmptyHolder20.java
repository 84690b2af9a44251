package com.app.mobile1;

public class EmptyHolder20 {
}
