package com.vellanex.androidcprogramming;

/** One row of the half-circle screen's scroll list. */
public class MyBean {
}
