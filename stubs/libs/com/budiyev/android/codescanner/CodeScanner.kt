// Replacement for the budiyev code-scanner: opens the back camera, shows its preview in a
// CodeScannerView and decodes the preview frames (NV21) with ZXing core.
package com.budiyev.android.codescanner

import android.content.Context
import android.hardware.Camera
import android.view.SurfaceHolder
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

@Suppress("DEPRECATION")
class CodeScanner(context: Context, view: CodeScannerView) : Camera.PreviewCallback {

    var decodeCallback: DecodeCallback? = null

    // The open camera, or null before startPreview and after releaseResources.
    var camera: Camera? = null
        private set

    private val mHolder: SurfaceHolder = view.surfaceView.holder
    private var mHasDisplay = false
    private val mReader = MultiFormatReader()

    init {
        // The surface can appear after the preview started; the camera may then be given it once.
        mHolder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                val current = camera
                if (current != null && !mHasDisplay) {
                    current.setPreviewDisplay(holder)
                    mHasDisplay = true
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    // Frames arrive on the thread that opened the camera, the main thread for the app's callers.
    fun startPreview() {
        val current = camera ?: Camera.open() ?: return
        camera = current
        current.setPreviewCallback(this)
        if (!mHasDisplay && mHolder.surface?.isValid == true) {
            current.setPreviewDisplay(mHolder)
            mHasDisplay = true
        }
        current.startPreview()
    }

    fun releaseResources() {
        val current = camera ?: return
        current.setPreviewCallback(null)
        current.stopPreview()
        current.release()
        camera = null
        mHasDisplay = false
    }

    override fun onPreviewFrame(data: ByteArray, previewCamera: Camera) {
        val size = previewCamera.parameters.previewSize
        val source = PlanarYUVLuminanceSource(
            data, size.width, size.height, 0, 0, size.width, size.height, false
        )
        val result = try {
            mReader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            return
        } finally {
            mReader.reset()
        }
        // One result per startPreview: later frames are not decoded until it is called again.
        previewCamera.setPreviewCallback(null)
        decodeCallback?.onDecoded(result)
    }
}
