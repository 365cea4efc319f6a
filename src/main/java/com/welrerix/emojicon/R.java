package com.welrerix.emojicon;

public final class R
{
}
