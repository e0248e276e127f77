/*
 * Holds one page of search hits and a flag that tells whether more matches exist beyond the
 * returned list.
 */
package com.ralleto.sofaxis.tools.common;

import java.util.List;

public class SearchResult<E> {
	private List<E> result;
	private boolean moreResult;
	
	public SearchResult(List<E> result, boolean moreResult) {
		this.result = result;
		this.moreResult = moreResult;
	}
	
	public List<E> getResult() {
		return result;
	}
	
	public boolean hasMoreResult() {
		return moreResult;
	}
}
