// Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout: the type its listeners receive (no member is called).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
