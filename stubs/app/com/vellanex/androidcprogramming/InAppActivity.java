/*
 * Stand-in for the Kindle (Amazon) in-app purchase screen, which is not rebuilt here. Like
 * MasterInAppClass it answers unpaid: it finishes with RESULT_CANCELED and sets no purchase flag.
 */
package com.vellanex.androidcprogramming;

public class InAppActivity extends MasterInAppClass {
}
