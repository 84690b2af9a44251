package com.fennevo.mobile.kqd1.ui.home.bean;

import java.util.List;
import java.util.Map;

/**
 * The label groups of the label page, keyed by group title.
 */
public class OutSideIndexLableLetterBean {

    public Map<String, List<IndexLableLetterBean>> groups;
}
