package com.app.mobile1;

/**
 * One row of a ranking list (see ListState).
 */
public class RankItem {
}
