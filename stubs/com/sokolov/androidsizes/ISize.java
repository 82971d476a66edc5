package com.sokolov.androidsizes;

/** Stand-in for the androidsizes library's ISize, written for this project: a width and a height in pixels. */
public interface ISize {
    int width();

    int height();
}
