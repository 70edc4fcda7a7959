// Stand-in for bm PhotoView's Info: where an image sat on screen (the app only holds one, never filled).
package com.bm.library;

public class Info {
}
