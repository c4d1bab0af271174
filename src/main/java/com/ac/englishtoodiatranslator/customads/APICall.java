package com.ac.englishtoodiatranslator.customads;

import d9.g0_2;

import y8.a_2;

public class APICall {

    public static String BASEURLADS = "http://203.0.113.10:3004/" ;
    public static Apiservices callAdssettingApiServices() {

        a_2 httpCoffeeshop = new a_2();
        httpCoffeeshop.d(a_2.a_3.NONE);

        g0_2 retrofit = new g0_2.b_2()
                .a(e9.a_2.f())
                .b(APICall.BASEURLADS)
                .d();

        Apiservices service = (Apiservices) retrofit.b(Apiservices.class);
        return service;
    }


}
