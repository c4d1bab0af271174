package com.ac.englishtoodiatranslator.customads;

import d9.b_2;

import f9.a_2;
import f9.k_2;
import f9.o_2;

import l8.c0_2;

public interface Apiservices {
    @k_2("Content-Type: application/json")

    @o_2("Application/getAdsSettings")
    b_2 setAdsSetting(@a_2 c0_2 requestHitApp);

    @k_2("Content-Type: application/json")

    @o_2("AP/incrementAppClick")
    b_2 setHitApp(@a_2 c0_2 requestHitApp);
}
