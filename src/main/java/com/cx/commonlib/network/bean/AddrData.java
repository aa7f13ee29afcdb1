package com.cx.commonlib.network.bean;

/**
 * A country, state or city as the address server lists it.
 */
public class AddrData {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
