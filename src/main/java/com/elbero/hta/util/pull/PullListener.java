package com.elbero.hta.util.pull;

/**
 * Told by PullRecyclerView when the user pulls the list down at its top (onRefresh) or reaches
 * its end (onLoadMore). The list stays in that state until onComplete or onCompleteNodata.
 */
public interface PullListener {
    void onRefresh();

    void onLoadMore();
}
