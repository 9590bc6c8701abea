package com.misato;

public final class R {
}
