/*
 * Growable in-memory byte queue: write appends at writePos, read hands out unread bytes from
 * readPos, and both run under one lock. Reading never frees space; compact moves the unread bytes
 * to the front, and reset discards everything.
 */
package cn.com.fentara.android.common.voice

import kotlin.math.max

class DynamicBuffer {
    private var buffer = ByteArray(0)
    private var writePos = 0
    private var readPos = 0
    private val lock = Any()

    /**
     * Returns the backing array itself without locking, including read and unused bytes; totalSize
     * is its capacity, not the unread count.
     */
    fun getBuffer() = buffer

    fun totalSize() = buffer.size

    fun write(data: ByteArray) {
        synchronized(lock) {
            val newSize = writePos + data.size
            if (newSize > buffer.size) {
                // Grows to at least double: capacity 5 holding 5 bytes plus a 3-byte write becomes
                // 10.
                val newBuffer = ByteArray(max(buffer.size * 2, newSize))
                System.arraycopy(buffer, 0, newBuffer, 0, writePos)
                buffer = newBuffer
            }
            System.arraycopy(data, 0, buffer, writePos, data.size)
            writePos += data.size
        }
    }

    fun read(size: Int): ByteArray? {
        synchronized(lock) {
            if (readPos < writePos) {
                // Returns fewer bytes than asked when less is unread, and null when nothing is
                // unread.
                val readSize = minOf(size, writePos - readPos)
                val output = ByteArray(readSize)
                System.arraycopy(buffer, readPos, output, 0, readSize)
                readPos += readSize
                return output
            }
        }
        return null
    }

    fun compact() {
        synchronized(lock) {
            if (readPos > 0) {
                val remaining = writePos - readPos
                System.arraycopy(buffer, readPos, buffer, 0, remaining)
                writePos = remaining
                readPos = 0
            }
        }
    }

    fun reset() {
        synchronized(lock) {
            buffer = ByteArray(0)
            readPos = 0
            writePos = 0
        }
    }
}
