/*
 * Returns the string as a Spannable in which every character whose code point is in a fixed list
 * is drawn with one font loaded from the app's assets. ensure walks the UTF-16 chars, rebuilding
 * code points from surrogate pairs, tests each with isEmoji and, on a match, attaches a
 * CustomTypefaceSpan over the one or two chars. FontProvider creates the Typeface once on first
 * use and hands the same object to every span. The span swaps the paint's typeface for both
 * measuring and drawing, faking any bold or italic the paint asked for that the loaded font lacks.
 */
package today.kixx.presentation.view.utils;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Has only static members; the loaded font is held by the nested FontProvider, not by this class.
 */
public class AndroidEmoji {

	/**
	 * Returns null for a null string and otherwise a new SpannableStringBuilder, even when nothing
	 * matched or the string is empty, so any non-null input yields a Spannable. The context is
	 * used only to reach the font, and only once a character matches; if none matches,
	 * FontProvider is never touched.
	 */
	public static CharSequence ensure(final String string, Context context) {
		CharSequence result = string;
		if (string != null) {
			// Indexes into this array line up with offsets in span, so a range taken from i marks
			// the same chars in the result.
			char[] chars = string.toCharArray();
			int i = 0;
			int codePoint;
			boolean isSurrogate;
			Spannable span = new SpannableStringBuilder(string);
			// One pass, one char per step; a supplementary code point is handled when its second
			// (low) char is reached, so its span starts one behind i.
			while (i < chars.length) {
				// A high surrogate decides nothing by itself: it is skipped here and read back as
				// chars[i - 1] on the next step, so a high surrogate at the very end of the string
				// is never spanned.
				if (Character.isHighSurrogate(chars[i])) {
					i++;
					continue;
				}
				else if (Character.isLowSurrogate(chars[i])) {
					// i > 0 keeps the look-back inside the array; a low surrogate at index 0, or
					// one not preceded by a high surrogate, is unpaired and is skipped without a
					// span. Example: high at index 3 and low at 4 give one code point from both,
					// with isSurrogate true.
					if (i > 0 && Character.isSurrogatePair(chars[i - 1], chars[i])) {
						codePoint = Character.toCodePoint(chars[i - 1], chars[i]);
						isSurrogate = true;
					}
					else {
						i++;
						continue;
					}
				}
				else {
					// Any other char is a whole code point in the Basic Multilingual Plane, so its
					// value is used directly and the span will cover just that one char.
					codePoint = (int) chars[i];
					isSurrogate = false;
				}
				// Range trace: a pair at indexes 3 and 4 is found at i = 4, so the span runs from
				// 3 to 5 (end exclusive) and covers both chars; a single char at i = 7 gives 7 to
				// 8. Each match gets its own span object, though all share one Typeface.
				if (isEmoji(codePoint)) {
					// EXCLUSIVE_EXCLUSIVE: text inserted right before or after an emoji stays
					// outside its span and keeps the view's own typeface. The Typeface
					// comes from the shared provider, so every span reuses the one loaded font.
					span.setSpan(
							new CustomTypefaceSpan(FontProvider.getInstance(context).getFontEmoji()),
							isSurrogate ? i - 1 : i,
							i + 1,
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// Matched and unmatched chars both advance by one here; the skip branches above
				// increment on their own because continue bypasses this line.
				i++;
			}
			// Only reached for non-null input; for null, the original null reference is what gets
			// returned.
			result = span;
		}
		return result;
	}

	/**
	 * Tests membership with a chain of equality checks against fixed code points, so each call
	 * costs up to one comparison per listed value and the order of entries does not change the
	 * result. Values above 0xffff can match only because ensure passes full code points built from
	 * surrogate pairs, never single surrogate chars. To cover another character, add its code
	 * point as another clause.
	 */
	private static boolean isEmoji(final int i) {
		return i == 0x000000a9
				|| i == 0x000000ae
				|| i == 0x00002002
				|| i == 0x00002003
				|| i == 0x00002005
				|| i == 0x0000203c
				|| i == 0x00002049
				|| i == 0x00002122
				|| i == 0x00002139
				|| i == 0x00002194
				|| i == 0x00002195
				|| i == 0x00002196
				|| i == 0x00002197
				|| i == 0x00002198
				|| i == 0x00002199
				|| i == 0x000021a9
				|| i == 0x000021aa
				|| i == 0x0000231a
				|| i == 0x0000231b
				|| i == 0x000023e9
				|| i == 0x000023ea
				|| i == 0x000023eb
				|| i == 0x000023ec
				|| i == 0x000023f0
				|| i == 0x000023f3
				|| i == 0x000024c2
				|| i == 0x000025aa
				|| i == 0x000025ab
				|| i == 0x000025b6
				|| i == 0x000025c0
				|| i == 0x000025fb
				|| i == 0x000025fc
				|| i == 0x000025fd
				|| i == 0x000025fe
				|| i == 0x00002600
				|| i == 0x00002601
				|| i == 0x0000260e
				|| i == 0x00002611
				|| i == 0x00002614
				|| i == 0x00002615
				|| i == 0x0000261d
				|| i == 0x0000263a
				|| i == 0x00002648
				|| i == 0x00002649
				|| i == 0x0000264a
				|| i == 0x0000264b
				|| i == 0x0000264c
				|| i == 0x0000264d
				|| i == 0x0000264e
				|| i == 0x0000264f
				|| i == 0x00002650
				|| i == 0x00002651
				|| i == 0x00002652
				|| i == 0x00002653
				|| i == 0x00002660
				|| i == 0x00002663
				|| i == 0x00002665
				|| i == 0x00002666
				|| i == 0x00002668
				|| i == 0x0000267b
				|| i == 0x0000267f
				|| i == 0x00002693
				|| i == 0x000026a0
				|| i == 0x000026a1
				|| i == 0x000026aa
				|| i == 0x000026ab
				|| i == 0x000026bd
				|| i == 0x000026be
				|| i == 0x000026c4
				|| i == 0x000026c5
				|| i == 0x000026ce
				|| i == 0x000026d4
				|| i == 0x000026ea
				|| i == 0x000026f2
				|| i == 0x000026f3
				|| i == 0x000026f5
				|| i == 0x000026fa
				|| i == 0x000026fd
				|| i == 0x00002702
				|| i == 0x00002705
				|| i == 0x00002708
				|| i == 0x00002709
				|| i == 0x0000270a
				|| i == 0x0000270b
				|| i == 0x0000270c
				|| i == 0x0000270f
				|| i == 0x00002712
				|| i == 0x00002714
				|| i == 0x00002716
				|| i == 0x00002728
				|| i == 0x00002733
				|| i == 0x00002734
				|| i == 0x00002744
				|| i == 0x00002747
				|| i == 0x0000274c
				|| i == 0x0000274e
				|| i == 0x00002753
				|| i == 0x00002754
				|| i == 0x00002755
				|| i == 0x00002757
				|| i == 0x00002764
				|| i == 0x00002795
				|| i == 0x00002796
				|| i == 0x00002797
				|| i == 0x000027a1
				|| i == 0x000027b0
				|| i == 0x00002934
				|| i == 0x00002935
				|| i == 0x00002b05
				|| i == 0x00002b06
				|| i == 0x00002b07
				|| i == 0x00002b1b
				|| i == 0x00002b1c
				|| i == 0x00002b50
				|| i == 0x00002b55
				|| i == 0x00003030
				|| i == 0x0000303d
				|| i == 0x00003297
				|| i == 0x00003299
				|| i == 0x0001f004
				|| i == 0x0001f0cf
				|| i == 0x0001f170
				|| i == 0x0001f171
				|| i == 0x0001f17e
				|| i == 0x0001f17f
				|| i == 0x0001f18e
				|| i == 0x0001f191
				|| i == 0x0001f192
				|| i == 0x0001f193
				|| i == 0x0001f194
				|| i == 0x0001f195
				|| i == 0x0001f196
				|| i == 0x0001f197
				|| i == 0x0001f198
				|| i == 0x0001f199
				|| i == 0x0001f19a
				|| i == 0x0001f1e8
				|| i == 0x0001f1f3
				|| i == 0x0001f1e9
				|| i == 0x0001f1ea
				|| i == 0x0001f1ea
				|| i == 0x0001f1f8
				|| i == 0x0001f1eb
				|| i == 0x0001f1f7
				|| i == 0x0001f1ec
				|| i == 0x0001f1e7
				|| i == 0x0001f1ee
				|| i == 0x0001f1f9
				|| i == 0x0001f1ef
				|| i == 0x0001f1f5
				|| i == 0x0001f1f0
				|| i == 0x0001f1f7
				|| i == 0x0001f1f7
				|| i == 0x0001f1fa
				|| i == 0x0001f1fa
				|| i == 0x0001f1f8
				|| i == 0x0001f201
				|| i == 0x0001f202
				|| i == 0x0001f21a
				|| i == 0x0001f22f
				|| i == 0x0001f232
				|| i == 0x0001f233
				|| i == 0x0001f234
				|| i == 0x0001f235
				|| i == 0x0001f236
				|| i == 0x0001f237
				|| i == 0x0001f238
				|| i == 0x0001f239
				|| i == 0x0001f23a
				|| i == 0x0001f250
				|| i == 0x0001f251
				|| i == 0x0001f300
				|| i == 0x0001f301
				|| i == 0x0001f302
				|| i == 0x0001f303
				|| i == 0x0001f304
				|| i == 0x0001f305
				|| i == 0x0001f306
				|| i == 0x0001f307
				|| i == 0x0001f308
				|| i == 0x0001f309
				|| i == 0x0001f30a
				|| i == 0x0001f30b
				|| i == 0x0001f30c
				|| i == 0x0001f30f
				|| i == 0x0001f311
				|| i == 0x0001f313
				|| i == 0x0001f314
				|| i == 0x0001f315
				|| i == 0x0001f319
				|| i == 0x0001f31b
				|| i == 0x0001f31f
				|| i == 0x0001f320
				|| i == 0x0001f330
				|| i == 0x0001f331
				|| i == 0x0001f334
				|| i == 0x0001f335
				|| i == 0x0001f337
				|| i == 0x0001f338
				|| i == 0x0001f339
				|| i == 0x0001f33a
				|| i == 0x0001f33b
				|| i == 0x0001f33c
				|| i == 0x0001f33d
				|| i == 0x0001f33e
				|| i == 0x0001f33f
				|| i == 0x0001f340
				|| i == 0x0001f341
				|| i == 0x0001f342
				|| i == 0x0001f343
				|| i == 0x0001f344
				|| i == 0x0001f345
				|| i == 0x0001f346
				|| i == 0x0001f347
				|| i == 0x0001f348
				|| i == 0x0001f349
				|| i == 0x0001f34a
				|| i == 0x0001f34c
				|| i == 0x0001f34d
				|| i == 0x0001f34e
				|| i == 0x0001f34f
				|| i == 0x0001f351
				|| i == 0x0001f352
				|| i == 0x0001f353
				|| i == 0x0001f354
				|| i == 0x0001f355
				|| i == 0x0001f356
				|| i == 0x0001f357
				|| i == 0x0001f358
				|| i == 0x0001f359
				|| i == 0x0001f35a
				|| i == 0x0001f35b
				|| i == 0x0001f35c
				|| i == 0x0001f35d
				|| i == 0x0001f35e
				|| i == 0x0001f35f
				|| i == 0x0001f360
				|| i == 0x0001f361
				|| i == 0x0001f362
				|| i == 0x0001f363
				|| i == 0x0001f364
				|| i == 0x0001f365
				|| i == 0x0001f366
				|| i == 0x0001f367
				|| i == 0x0001f368
				|| i == 0x0001f369
				|| i == 0x0001f36a
				|| i == 0x0001f36b
				|| i == 0x0001f36c
				|| i == 0x0001f36d
				|| i == 0x0001f36e
				|| i == 0x0001f36f
				|| i == 0x0001f370
				|| i == 0x0001f371
				|| i == 0x0001f372
				|| i == 0x0001f373
				|| i == 0x0001f374
				|| i == 0x0001f375
				|| i == 0x0001f376
				|| i == 0x0001f377
				|| i == 0x0001f378
				|| i == 0x0001f379
				|| i == 0x0001f37a
				|| i == 0x0001f37b
				|| i == 0x0001f380
				|| i == 0x0001f381
				|| i == 0x0001f382
				|| i == 0x0001f383
				|| i == 0x0001f384
				|| i == 0x0001f385
				|| i == 0x0001f386
				|| i == 0x0001f387
				|| i == 0x0001f388
				|| i == 0x0001f389
				|| i == 0x0001f38a
				|| i == 0x0001f38b
				|| i == 0x0001f38c
				|| i == 0x0001f38d
				|| i == 0x0001f38e
				|| i == 0x0001f38f
				|| i == 0x0001f390
				|| i == 0x0001f391
				|| i == 0x0001f392
				|| i == 0x0001f393
				|| i == 0x0001f3a0
				|| i == 0x0001f3a1
				|| i == 0x0001f3a2
				|| i == 0x0001f3a3
				|| i == 0x0001f3a4
				|| i == 0x0001f3a5
				|| i == 0x0001f3a6
				|| i == 0x0001f3a7
				|| i == 0x0001f3a8
				|| i == 0x0001f3a9
				|| i == 0x0001f3aa
				|| i == 0x0001f3ab
				|| i == 0x0001f3ac
				|| i == 0x0001f3ad
				|| i == 0x0001f3ae
				|| i == 0x0001f3af
				|| i == 0x0001f3b0
				|| i == 0x0001f3b1
				|| i == 0x0001f3b2
				|| i == 0x0001f3b3
				|| i == 0x0001f3b4
				|| i == 0x0001f3b5
				|| i == 0x0001f3b6
				|| i == 0x0001f3b7
				|| i == 0x0001f3b8
				|| i == 0x0001f3b9
				|| i == 0x0001f3ba
				|| i == 0x0001f3bb
				|| i == 0x0001f3bc
				|| i == 0x0001f3bd
				|| i == 0x0001f3be
				|| i == 0x0001f3bf
				|| i == 0x0001f3c0
				|| i == 0x0001f3c1
				|| i == 0x0001f3c2
				|| i == 0x0001f3c3
				|| i == 0x0001f3c4
				|| i == 0x0001f3c6
				|| i == 0x0001f3c8
				|| i == 0x0001f3ca
				|| i == 0x0001f3e0
				|| i == 0x0001f3e1
				|| i == 0x0001f3e2
				|| i == 0x0001f3e3
				|| i == 0x0001f3e5
				|| i == 0x0001f3e6
				|| i == 0x0001f3e7
				|| i == 0x0001f3e8
				|| i == 0x0001f3e9
				|| i == 0x0001f3ea
				|| i == 0x0001f3eb
				|| i == 0x0001f3ec
				|| i == 0x0001f3ed
				|| i == 0x0001f3ee
				|| i == 0x0001f3ef
				|| i == 0x0001f3f0
				|| i == 0x0001f40c
				|| i == 0x0001f40d
				|| i == 0x0001f40e
				|| i == 0x0001f411
				|| i == 0x0001f412
				|| i == 0x0001f414
				|| i == 0x0001f417
				|| i == 0x0001f418
				|| i == 0x0001f419
				|| i == 0x0001f41a
				|| i == 0x0001f41b
				|| i == 0x0001f41c
				|| i == 0x0001f41d
				|| i == 0x0001f41e
				|| i == 0x0001f41f
				|| i == 0x0001f420
				|| i == 0x0001f421
				|| i == 0x0001f422
				|| i == 0x0001f423
				|| i == 0x0001f424
				|| i == 0x0001f425
				|| i == 0x0001f426
				|| i == 0x0001f427
				|| i == 0x0001f428
				|| i == 0x0001f429
				|| i == 0x0001f42b
				|| i == 0x0001f42c
				|| i == 0x0001f42d
				|| i == 0x0001f42e
				|| i == 0x0001f42f
				|| i == 0x0001f430
				|| i == 0x0001f431
				|| i == 0x0001f432
				|| i == 0x0001f433
				|| i == 0x0001f434
				|| i == 0x0001f435
				|| i == 0x0001f436
				|| i == 0x0001f437
				|| i == 0x0001f438
				|| i == 0x0001f439
				|| i == 0x0001f43a
				|| i == 0x0001f43b
				|| i == 0x0001f43c
				|| i == 0x0001f43d
				|| i == 0x0001f43e
				|| i == 0x0001f440
				|| i == 0x0001f442
				|| i == 0x0001f443
				|| i == 0x0001f444
				|| i == 0x0001f445
				|| i == 0x0001f446
				|| i == 0x0001f447
				|| i == 0x0001f448
				|| i == 0x0001f449
				|| i == 0x0001f44a
				|| i == 0x0001f44b
				|| i == 0x0001f44c
				|| i == 0x0001f44d
				|| i == 0x0001f44e
				|| i == 0x0001f44f
				|| i == 0x0001f450
				|| i == 0x0001f451
				|| i == 0x0001f452
				|| i == 0x0001f453
				|| i == 0x0001f454
				|| i == 0x0001f455
				|| i == 0x0001f456
				|| i == 0x0001f457
				|| i == 0x0001f458
				|| i == 0x0001f459
				|| i == 0x0001f45a
				|| i == 0x0001f45b
				|| i == 0x0001f45c
				|| i == 0x0001f45d
				|| i == 0x0001f45e
				|| i == 0x0001f45f
				|| i == 0x0001f460
				|| i == 0x0001f461
				|| i == 0x0001f462
				|| i == 0x0001f463
				|| i == 0x0001f464
				|| i == 0x0001f466
				|| i == 0x0001f467
				|| i == 0x0001f468
				|| i == 0x0001f469
				|| i == 0x0001f46a
				|| i == 0x0001f46b
				|| i == 0x0001f46e
				|| i == 0x0001f46f
				|| i == 0x0001f470
				|| i == 0x0001f471
				|| i == 0x0001f472
				|| i == 0x0001f473
				|| i == 0x0001f474
				|| i == 0x0001f475
				|| i == 0x0001f476
				|| i == 0x0001f477
				|| i == 0x0001f478
				|| i == 0x0001f479
				|| i == 0x0001f47a
				|| i == 0x0001f47b
				|| i == 0x0001f47c
				|| i == 0x0001f47d
				|| i == 0x0001f47e
				|| i == 0x0001f47f
				|| i == 0x0001f480
				|| i == 0x0001f481
				|| i == 0x0001f482
				|| i == 0x0001f483
				|| i == 0x0001f484
				|| i == 0x0001f485
				|| i == 0x0001f486
				|| i == 0x0001f487
				|| i == 0x0001f488
				|| i == 0x0001f489
				|| i == 0x0001f48a
				|| i == 0x0001f48b
				|| i == 0x0001f48c
				|| i == 0x0001f48d
				|| i == 0x0001f48e
				|| i == 0x0001f48f
				|| i == 0x0001f490
				|| i == 0x0001f491
				|| i == 0x0001f492
				|| i == 0x0001f493
				|| i == 0x0001f494
				|| i == 0x0001f495
				|| i == 0x0001f496
				|| i == 0x0001f497
				|| i == 0x0001f498
				|| i == 0x0001f499
				|| i == 0x0001f49a
				|| i == 0x0001f49b
				|| i == 0x0001f49c
				|| i == 0x0001f49d
				|| i == 0x0001f49e
				|| i == 0x0001f49f
				|| i == 0x0001f4a0
				|| i == 0x0001f4a1
				|| i == 0x0001f4a2
				|| i == 0x0001f4a3
				|| i == 0x0001f4a4
				|| i == 0x0001f4a5
				|| i == 0x0001f4a6
				|| i == 0x0001f4a7
				|| i == 0x0001f4a8
				|| i == 0x0001f4a9
				|| i == 0x0001f4aa
				|| i == 0x0001f4ab
				|| i == 0x0001f4ac
				|| i == 0x0001f4ae
				|| i == 0x0001f4af
				|| i == 0x0001f4b0
				|| i == 0x0001f4b1
				|| i == 0x0001f4b2
				|| i == 0x0001f4b3
				|| i == 0x0001f4b4
				|| i == 0x0001f4b5
				|| i == 0x0001f4b8
				|| i == 0x0001f4b9
				|| i == 0x0001f4ba
				|| i == 0x0001f4bb
				|| i == 0x0001f4bc
				|| i == 0x0001f4bd
				|| i == 0x0001f4be
				|| i == 0x0001f4bf
				|| i == 0x0001f4c0
				|| i == 0x0001f4c1
				|| i == 0x0001f4c2
				|| i == 0x0001f4c3
				|| i == 0x0001f4c4
				|| i == 0x0001f4c5
				|| i == 0x0001f4c6
				|| i == 0x0001f4c7
				|| i == 0x0001f4c8
				|| i == 0x0001f4c9
				|| i == 0x0001f4ca
				|| i == 0x0001f4cb
				|| i == 0x0001f4cc
				|| i == 0x0001f4cd
				|| i == 0x0001f4ce
				|| i == 0x0001f4cf
				|| i == 0x0001f4d0
				|| i == 0x0001f4d1
				|| i == 0x0001f4d2
				|| i == 0x0001f4d3
				|| i == 0x0001f4d4
				|| i == 0x0001f4d5
				|| i == 0x0001f4d6
				|| i == 0x0001f4d7
				|| i == 0x0001f4d8
				|| i == 0x0001f4d9
				|| i == 0x0001f4da
				|| i == 0x0001f4db
				|| i == 0x0001f4dc
				|| i == 0x0001f4dd
				|| i == 0x0001f4de
				|| i == 0x0001f4df
				|| i == 0x0001f4e0
				|| i == 0x0001f4e1
				|| i == 0x0001f4e2
				|| i == 0x0001f4e3
				|| i == 0x0001f4e4
				|| i == 0x0001f4e5
				|| i == 0x0001f4e6
				|| i == 0x0001f4e7
				|| i == 0x0001f4e8
				|| i == 0x0001f4e9
				|| i == 0x0001f4ea
				|| i == 0x0001f4eb
				|| i == 0x0001f4ee
				|| i == 0x0001f4f0
				|| i == 0x0001f4f1
				|| i == 0x0001f4f2
				|| i == 0x0001f4f3
				|| i == 0x0001f4f4
				|| i == 0x0001f4f6
				|| i == 0x0001f4f7
				|| i == 0x0001f4f9
				|| i == 0x0001f4fa
				|| i == 0x0001f4fb
				|| i == 0x0001f4fc
				|| i == 0x0001f503
				|| i == 0x0001f50a
				|| i == 0x0001f50b
				|| i == 0x0001f50c
				|| i == 0x0001f50d
				|| i == 0x0001f50e
				|| i == 0x0001f50f
				|| i == 0x0001f510
				|| i == 0x0001f511
				|| i == 0x0001f512
				|| i == 0x0001f513
				|| i == 0x0001f514
				|| i == 0x0001f516
				|| i == 0x0001f517
				|| i == 0x0001f518
				|| i == 0x0001f519
				|| i == 0x0001f51a
				|| i == 0x0001f51b
				|| i == 0x0001f51c
				|| i == 0x0001f51d
				|| i == 0x0001f51e
				|| i == 0x0001f51f
				|| i == 0x0001f520
				|| i == 0x0001f521
				|| i == 0x0001f522
				|| i == 0x0001f523
				|| i == 0x0001f524
				|| i == 0x0001f525
				|| i == 0x0001f526
				|| i == 0x0001f527
				|| i == 0x0001f528
				|| i == 0x0001f529
				|| i == 0x0001f52a
				|| i == 0x0001f52b
				|| i == 0x0001f52e
				|| i == 0x0001f52f
				|| i == 0x0001f530
				|| i == 0x0001f531
				|| i == 0x0001f532
				|| i == 0x0001f533
				|| i == 0x0001f534
				|| i == 0x0001f535
				|| i == 0x0001f536
				|| i == 0x0001f537
				|| i == 0x0001f538
				|| i == 0x0001f539
				|| i == 0x0001f53a
				|| i == 0x0001f53b
				|| i == 0x0001f53c
				|| i == 0x0001f53d
				|| i == 0x0001f550
				|| i == 0x0001f551
				|| i == 0x0001f552
				|| i == 0x0001f553
				|| i == 0x0001f554
				|| i == 0x0001f555
				|| i == 0x0001f556
				|| i == 0x0001f557
				|| i == 0x0001f558
				|| i == 0x0001f559
				|| i == 0x0001f55a
				|| i == 0x0001f55b
				|| i == 0x0001f5fb
				|| i == 0x0001f5fc
				|| i == 0x0001f5fd
				|| i == 0x0001f5fe
				|| i == 0x0001f5ff
				|| i == 0x0001f601
				|| i == 0x0001f602
				|| i == 0x0001f603
				|| i == 0x0001f604
				|| i == 0x0001f605
				|| i == 0x0001f606
				|| i == 0x0001f609
				|| i == 0x0001f60a
				|| i == 0x0001f60b
				|| i == 0x0001f60c
				|| i == 0x0001f60d
				|| i == 0x0001f60f
				|| i == 0x0001f612
				|| i == 0x0001f613
				|| i == 0x0001f614
				|| i == 0x0001f616
				|| i == 0x0001f618
				|| i == 0x0001f61a
				|| i == 0x0001f61c
				|| i == 0x0001f61d
				|| i == 0x0001f61e
				|| i == 0x0001f620
				|| i == 0x0001f621
				|| i == 0x0001f622
				|| i == 0x0001f623
				|| i == 0x0001f624
				|| i == 0x0001f625
				|| i == 0x0001f628
				|| i == 0x0001f629
				|| i == 0x0001f62a
				|| i == 0x0001f62b
				|| i == 0x0001f62d
				|| i == 0x0001f630
				|| i == 0x0001f631
				|| i == 0x0001f632
				|| i == 0x0001f633
				|| i == 0x0001f635
				|| i == 0x0001f637
				|| i == 0x0001f638
				|| i == 0x0001f639
				|| i == 0x0001f63a
				|| i == 0x0001f63b
				|| i == 0x0001f63c
				|| i == 0x0001f63d
				|| i == 0x0001f63e
				|| i == 0x0001f63f
				|| i == 0x0001f640
				|| i == 0x0001f645
				|| i == 0x0001f646
				|| i == 0x0001f647
				|| i == 0x0001f648
				|| i == 0x0001f649
				|| i == 0x0001f64a
				|| i == 0x0001f64b
				|| i == 0x0001f64c
				|| i == 0x0001f64d
				|| i == 0x0001f64e
				|| i == 0x0001f64f
				|| i == 0x0001f680
				|| i == 0x0001f683
				|| i == 0x0001f684
				|| i == 0x0001f685
				|| i == 0x0001f687
				|| i == 0x0001f689
				|| i == 0x0001f68c
				|| i == 0x0001f68f
				|| i == 0x0001f691
				|| i == 0x0001f692
				|| i == 0x0001f693
				|| i == 0x0001f695
				|| i == 0x0001f697
				|| i == 0x0001f699
				|| i == 0x0001f69a
				|| i == 0x0001f6a2
				|| i == 0x0001f6a4
				|| i == 0x0001f6a5
				|| i == 0x0001f6a7
				|| i == 0x0001f6a8
				|| i == 0x0001f6a9
				|| i == 0x0001f6aa
				|| i == 0x0001f6ab
				|| i == 0x0001f6ac
				|| i == 0x0001f6ad
				|| i == 0x0001f6b2
				|| i == 0x0001f6b6
				|| i == 0x0001f6b9
				|| i == 0x0001f6ba
				|| i == 0x0001f6bb
				|| i == 0x0001f6bc
				|| i == 0x0001f6bd
				|| i == 0x0001f6be
				|| i == 0x0001f6c0;
	}

	/**
	 * Changes the typeface inside its range; extending MetricAffectingSpan rather than a draw-only
	 * span means layout also measures widths and line height with the new font, so glyphs fit the
	 * space they are drawn in.
	 */
	private static class CustomTypefaceSpan extends MetricAffectingSpan {

		/**
		 * Set once in the constructor and read on every measure and draw; apply calls getStyle on
		 * it, so it must not be null.
		 */
		private final Typeface mTypeface;

		public CustomTypefaceSpan(Typeface typeface) {
			mTypeface = typeface;
		}

		/**
		 * Drawing and measuring both go through apply so the width computed for layout matches the
		 * glyphs actually painted; changing only one would misplace the text that follows.
		 */
		@Override
		public void updateDrawState(TextPaint paint) {
			apply(paint);
		}

		/**
		 * Same change as for drawing, applied when the text's size is being computed.
		 */
		@Override
		public void updateMeasureState(TextPaint paint) {
			apply(paint);
		}

		/**
		 * Works out which styles the paint currently asks for that the new typeface does not
		 * provide, imitates them, then installs the typeface. Example: a BOLD_ITALIC paint
		 * typeface (3) and a NORMAL font (0) give fakeStyle 3 & ~0 = 3, so fake bold and skew are
		 * both applied; with a BOLD font (1) the result is 3 & ~1 = 2, so only the skew is
		 * applied.
		 */
		private void apply(Paint paint) {
			// Must be read before setTypeface at the end replaces it; a paint with no typeface
			// counts as style 0, so nothing is faked.
			Typeface oldTypeface = paint.getTypeface();
			int oldStyle = oldTypeface != null ? oldTypeface.getStyle() : 0;
			int fakeStyle = oldStyle & ~mTypeface.getStyle();
			// Fake bold thickens strokes when drawing, standing in for a bold face the font lacks.
			if ((fakeStyle & Typeface.BOLD) != 0) {
				paint.setFakeBoldText(true);
			}
			if ((fakeStyle & Typeface.ITALIC) != 0) {
				// A negative horizontal skew slants glyphs to the right, imitating italic for a
				// font that has no italic face.
				paint.setTextSkewX(-0.25f);
			}
			// Applied whether or not any style was faked, so every char in the span uses this
			// font.
			paint.setTypeface(mTypeface);
		}
	}

	/**
	 * Lazily created holder for the single emoji Typeface; the static instance keeps it as long as
	 * the class stays loaded, so the asset is parsed once rather than per span or per call.
	 */
	private static class FontProvider {

		/**
		 * Null until the first getInstance call and never cleared afterwards.
		 */
		private static FontProvider mInstance;
		private Typeface mFontEmoji;

		/**
		 * The first call builds the instance from the application context; every later call
		 * returns that same instance and ignores its context argument.
		 */
		public static FontProvider getInstance(Context context) {
			if (mInstance == null) {
				mInstance = new FontProvider(context.getApplicationContext());
			}
			return mInstance;
		}

		/**
		 * The context is used only to reach the assets and is not stored; the font file must exist
		 * at this path inside the app's assets.
		 */
		private FontProvider(Context context) {
			mFontEmoji = Typeface.createFromAsset(context.getAssets(), "fonts/AndroidEmoji.ttf");
		}

		/**
		 * Returns the same Typeface object on every call, so all spans share it.
		 */
		public Typeface getFontEmoji() {
			return mFontEmoji;
		}
	}

}
