// Stand-in for RxLife's LifecycleScope (com.rxjava.rxlife), which no registry serves. The code only
// tests scopes against this type; nothing creates one.
package com.rxjava.rxlife;

public class LifecycleScope {
}
