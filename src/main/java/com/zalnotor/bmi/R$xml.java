package com.zalnotor.bmi;

public final class R$xml {
}
