/*
 * Custom view that shows an animated GIF loaded from a raw resource or a content URI. Both loaders
 * set the drawable and the input stream and then call updateSize. updateSize picks a route by API
 * level: from API 28 an AnimatedImageDrawable or other Drawable, below it a Movie decoded from the
 * stream. It records the size that onMeasure reports and requests layout. onDraw then either draws
 * the drawable or moves the Movie to the frame for the elapsed time and invalidates to keep
 * redrawing.
 */
package com.velmetra.password.strength.checker.v2.utils

import android.content.ContentResolver
import android.content.Context
import android.graphics.Canvas
import android.graphics.Movie
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import graphics.DrawableSize
import resources.DrawableLoader
import java.io.FileNotFoundException
import java.io.InputStream

class GifImageView(private val context: Context, attributeSet: AttributeSet) : View(context, attributeSet, 0) {
        var inputStream: InputStream? = null
        var movie: Movie? = null
        var animatedDrawable: AnimatedImageDrawable? = null
        var drawable: Drawable? = null
        var gifWidth = 0
        var gifHeight = 0
        /**
         * Uptime in ms of the first draw; 0 means not yet drawn. The Movie frame offset is
         * measured from here.
         */
        var startTime: Long = 0

        init {
            // a "background" attribute holds a resource reference such as "@123456"
            if (attributeSet.getAttributeName(1) == "background") {
                val attributeValue: String = attributeSet.getAttributeValue(1)
                // substring drops the first character before the rest is parsed as the resource
                // id.
                setGifImageResource(attributeValue.substring(1).toInt())
            }
        }

        fun updateSize() {
            this.isFocusable = true
            if (VERSION.SDK_INT >= VERSION_CODES.P && drawable is AnimatedImageDrawable) {
                animatedDrawable = drawable as AnimatedImageDrawable
                gifWidth = animatedDrawable!!.intrinsicWidth
                gifHeight = DrawableSize.height(animatedDrawable)
            } else if (VERSION.SDK_INT >= VERSION_CODES.P) {
                gifWidth = drawable!!.minimumWidth
                gifHeight = drawable!!.minimumHeight
            } else {
                // Below API 28 this is the only route, so inputStream must be set before
                // updateSize runs.
                movie = Movie.decodeStream(inputStream)
                gifWidth = movie!!.width()
                gifHeight = movie!!.height()
            }
            // The stream has been read (or, from API 28, is not needed); the drawable draws into
            // its bounds, which must cover the GIF.
            inputStream?.close()
            drawable?.setBounds(0, 0, gifWidth, gifHeight)
            this.requestLayout()
        }

        override fun onDraw(canvas: Canvas) {
            val now: Long = SystemClock.uptimeMillis()

            if (startTime == 0L) {
                startTime = now
            }

            if (VERSION.SDK_INT >= VERSION_CODES.P) {
                if (drawable is AnimatedImageDrawable) {
                    if (animatedDrawable != null) {
                        // start() is called on every draw.
                        animatedDrawable!!.start()
                    }

                    if (animatedDrawable != null) {
                        animatedDrawable!!.draw(canvas)
                    }
                } else if (drawable != null) {
                    drawable!!.draw(canvas)
                }
                return
            }
            if (movie != null) {
                var duration: Int = movie!!.duration()
                // A zero duration would make the modulo below divide by zero, so it falls back to
                // one second.
                if (duration == 0) {
                    duration = 1000
                }
                // With 2500 ms elapsed and a 1000 ms duration, relTime is 500, the middle of the
                // loop.
                val relTime: Int = ((now - startTime) % duration).toInt()
                movie!!.setTime(relTime)
                movie!!.draw(canvas, 0.0f, 0.0f)
                // Requests another draw so the Movie keeps advancing. The API 28 branch returns
                // before reaching this.
                invalidate()
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Ignores the parent's measure specs and reports the GIF's own size, which is 0 by 0
            // until a GIF is loaded.
            setMeasuredDimension(gifWidth, gifHeight)
        }

        fun setGifImageResource(resId: Int) {
            // updateSize closes this stream after use.
            inputStream = context.resources.openRawResource(resId)

            drawable = DrawableLoader.load(context, resId)

            updateSize()
        }

        fun setGifImageUri(uri: Uri?) {
            try {
                val resolver: ContentResolver = context.contentResolver
                // The drawable decode reads its own stream to the end, so the Movie below API 28
                // gets a fresh one.
                drawable = resolver.openInputStream(uri!!)!!.use { Drawable.createFromStream(it, uri.toString()) }
                // If either open throws FileNotFoundException, updateSize is skipped and the
                // exception is discarded below.
                inputStream = resolver.openInputStream(uri)
                updateSize()
            } catch (e: FileNotFoundException) {
            }
        }
    }
