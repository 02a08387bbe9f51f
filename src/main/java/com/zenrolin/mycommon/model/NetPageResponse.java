package com.zenrolin.mycommon.model;

import java.util.List;

/**
 * One page of a paged list; pageNum counts from 1.
 */
public class NetPageResponse<T> {
    public List<T> list;
    public int pageNum;
    public int pageSize;
    public int total;

    public List<T> getList() {
        return list;
    }

    public boolean hasNextPage() {
        return pageNum * pageSize < total;
    }
}
