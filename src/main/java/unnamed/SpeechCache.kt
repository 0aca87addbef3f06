package unnamed

import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.util.Log

import java.io.File
import java.util.LinkedHashMap

/**
 * Size-bounded LRU cache that also serves as the text-to-speech segment synthesizer.
 *
 * The fields are shared by both roles: as a cache, [entries] holds the cached entries,
 * [maxSize] the capacity and [size] the current total size (-1 when it must be recomputed).
 * As a synthesizer, [entries] holds the pending segments by id, [maxSize] counts the issued
 * segment ids and [size] holds the time until which new requests wait after a timeout.
 */
class SpeechCache {
  @JvmField
  var size = 0L

  @JvmField
  val ttsProvider: Any

  @JvmField
  val entries: LinkedHashMap<Any?, Any?>

  @JvmField
  var maxSize = 0L

  constructor(owner: CacheOwner, maxSize: Long) {
    this.ttsProvider = owner
    // Access order (the `true` argument) keeps the least recently used entry first in iteration,
    // which is the entry trimToSize evicts.
    entries = LinkedHashMap(0, 0.75f, true)
    this.maxSize = maxSize
    // The capacity is checked after the fields are assigned. Zero or a negative value is rejected.
    if (maxSize <= 0L) {
      Failures.illegalArgument("maxSize <= 0")
    }
  }

  /**
   * Resumes every pending segment with `false` and forgets them.
   */
  fun cancelPending() {
    val entries = this.entries
    // The values are copied before any are resumed, so a resume cannot disturb iteration over the
    // live map, which is cleared only afterwards.
    val iterator = CollectionHelpers.toList(entries.values).iterator()
    while (iterator.hasNext()) {
      (iterator.next() as PendingResume).resumeWith(false)
    }
    entries.clear()
  }

  /**
   * Passes an entry that left the cache on to the owner's removal handler.
   */
  fun entryRemoved(key: Any?, value: Any?, newValue: CacheEntry?) {
    val cacheKey = key as CacheKey
    val entry = value as CacheEntry
    ((ttsProvider as CacheOwner).listener as RemovalHandler).onRemoved(cacheKey, entry.content, entry.info, entry.size)
  }

  /**
   * Size of this cache in units, recomputed from the entries when it is unknown.
   */
  fun size(): Long {
    val size = this.size
    // -1 marks the total as stale. sizeOf sets it when reading an entry's size fails.
    if (size == -1L) {
      var total = 0L
      for (entry in entries.entries) {
        total += sizeOf(entry.key, entry.value)
      }
      this.size = total
      return total
    }
    return size
  }

  fun onSynthesisError(errorCode: Int, segmentId: String) {
    Log.w("YinRssTts", "synthesis error code=$errorCode")
    val pending: CoroutineContinuation? = entries.remove(segmentId) as PendingResume?
    if (pending != null) {
      pending.resumeWith(false)
    }
  }

  /**
   * Synthesizes [text] into [file]; completes with true only if synthesis succeeded and
   * the output file passes the check.
   */
  fun synthesize(text: String, file: File, continuation: BaseContinuation): Any? {
    val provider = ttsProvider as TextToSpeechSource
    // A set sign bit in the label marks a frame being resumed. The bit is cleared and the frame
    // reused; otherwise a fresh frame wraps the caller's continuation.
    val frame = if (continuation is SynthesizeContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
      continuation.label -= Int.MIN_VALUE
      continuation
    } else {
      SynthesizeContinuation(this, continuation)
    }
    var result = frame.result
    val label = frame.label
    val suspended = CoroutineSignal.COROUTINE_SUSPENDED
    val timeoutMs: Long
    val segmentId: String
    val output: File
    if (label == 2) {
      timeoutMs = frame.timeoutMs
      segmentId = frame.segmentId
      output = frame.file
      ResultChecks.throwOnFailure(result)
    } else {
      val input: String
      if (label == 1) {
        output = frame.file
        input = frame.text
        ResultChecks.throwOnFailure(result)
      } else if (label == 0) {
        ResultChecks.throwOnFailure(result)
        input = text
        frame.text = text
        output = file
        frame.file = file
        // The label is set before the delay, so a resume after suspending continues at the
        // synthesis step with the text and file saved in the frame.
        frame.label = 1
        // Wait out the cool-down left by a timed-out request, at most three seconds.
        val remaining = size - SystemClock.elapsedRealtime()
        val waited = if (remaining > 0L) {
          // The wait is capped at 3000 ms, the same length as the cool-down set after a timeout.
          Delays.delay(if (remaining > 3000L) 3000L else remaining, frame)
        } else {
          UnitValue.INSTANCE
        }
        if (waited === suspended) {
          return suspended
        }
      } else {
        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
        return null
      }
      // With no engine available, the call completes with false without issuing a segment id.
      val speech = (provider.get() as TextToSpeech?) ?: return false
      // Ids count up per instance, starting after the current value of maxSize: seg-1, seg-2, and
      // so on.
      segmentId = StringHelpers.concat("seg-", ++maxSize)
      // The timeout is 150 ms per character, clamped to 10–60 s. For example, 40 chars gives 6000,
      // raised to 10000 ms; 200 chars gives 30000 ms; 500 chars gives 75000, lowered to 60000 ms.
      timeoutMs = Ranges.coerceIn(input.length * 150L, 10000L, 60000L)
      val block = SynthesizeBlock(this, segmentId, speech, input, output, null)
      // Only the file, id and timeout are needed after resuming, so the text is dropped from the
      // frame.
      frame.text = null
      frame.file = output
      frame.segmentId = segmentId
      frame.timeoutMs = timeoutMs
      frame.label = 2
      result = TimeoutHelpers.withTimeoutOrNull(timeoutMs, block, frame)
      if (result === suspended) {
        return suspended
      }
    }

    val success = result as Boolean?
    if (success == null) {
      entries.remove(segmentId)
      Log.w("YinRssTts", "synthesis timed out after ${timeoutMs}ms")
      size = SystemClock.elapsedRealtime() + 3000L
      try {
        val speech = provider.get() as TextToSpeech?
        speech?.stop()
      } catch (e: Throwable) {
        // Stopping the engine is best effort.
      }
      return false
    }

    // A false result and a failed output check both yield false.
    return if (!success || TimeoutHelpers.validOutput(output) == null) false else true
  }

  fun sizeOf(key: Any?, value: Any?): Long {
    try {
      val size = (value as CacheEntry).size
      if (size < 0L) {
        val message = "sizeOf($key, $value) returned a negative value: $size"
        throw IllegalStateException(message)
      }
      return size
    } catch (e: Exception) {
      // Any failure marks the total stale before rethrowing, so the next size() recomputes it.
      this.size = -1L
      throw e
    }
  }

  /**
   * Removes the oldest entries until the total of remaining entries is at or
   * below [maxSize].
   */
  fun trimToSize(maxSize: Long) {
    while (size() > maxSize) {
      val entries = this.entries
      if (!entries.isEmpty()) {
        // The head of the access-ordered map is the least recently used entry.
        val toEvict = CollectionHelpers.first(entries.entries) as Map.Entry<*, *>
        val key = toEvict.key
        val value = toEvict.value
        entries.remove(key)
        size = size() - sizeOf(key, value)
        // The owner is notified only after the entry has left the map.
        entryRemoved(key, value, null)
        continue
      }
      // An empty map with a nonzero total means entry sizes changed while they were counted.
      if (size() != 0L) {
        Failures.illegalState("sizeOf() is returning inconsistent values")
        return
      }
      break
    }
  }

  constructor(ttsProvider: TextToSpeechSource) {
    this.ttsProvider = ttsProvider
    // In the synthesizer role the map keeps insertion order, and maxSize starts at 0 as the id
    // counter.
    entries = LinkedHashMap()
  }
}
