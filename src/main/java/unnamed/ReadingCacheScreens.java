/*
 * Composable UI for an article audio cache. CacheListScreen reads the cache controller and audio
 * player from composition locals and merges the article list with the cached files into CacheEntry
 * rows. From those rows it derives the cached subset and total size and duration, each remembered
 * and recomputed only when its inputs report a change. It renders a header, list content built by
 * rj1, and, while showDialog is true, a dialog. CacheEntryCard draws one row, CacheProgressPanel
 * draws either the running progress or the start controls, and formatBytes turns byte counts into
 * B, KB or MB text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadingCacheScreens {
   public static final List pageSizeOptions = wr.P(new Integer[]{10, 20, 50});

   // One row of the cache list: title, status line and the optional action buttons.
   public static final void CacheEntryCard(CacheEntry entry, boolean isPlaying, cl0 onPlay, cl0 onSecondaryClick, km0 composer, int changed) {
      // W opens this function's restart group; it is closed by composer.r() at the end, whose
      // scope receives a lambda that recomposes the card with the same arguments.
      composer.W(493420886);
      // Each parameter contributes a bit pair to dirty: 4 or 2 for entry, 32 or 16 for isPlaying,
      // 256 or 128 for onPlay, and 2048 or 1024 for onSecondaryClick, with the higher value chosen
      // when f, g or h reports a change.
      int dirty = changed | (composer.f(entry) ? 4 : 2) | (composer.g(isPlaying) ? 32 : 16) | (composer.h(onPlay) ? 256 : 128) | (composer.h(onSecondaryClick) ? 2048 : 1024);
      // Mask 1171 keeps bit 0 and the lower bit of each pair. The result equals 1170
      // (2+16+128+1024) only when bit 0 is clear and no parameter changed, which is when N may
      // skip.
      if(!composer.N(dirty & 1, (dirty & 1171) != 1170)) {
         composer.Q();
      } else {
         db1 fillWidth = v82.a;
         boolean cached = entry.isCached();
         boolean caching = entry.isCaching;
         ab1 base = ab1.b;
         // Only a cached entry gets the clickable wrapper from wk.s that runs onPlay; padding
         // values are 20, then 12, 12 and 12.
         db1 rowModifier = o91.A(fillWidth.c(cached ? wk.s(base, false, null, onPlay, 15) : base), 20.0F, 12.0F, 12.0F, 12.0F);
         uj centerVertically = e3.q;
         g12 rowPolicy = f12.a(new yf(12.0F, true, new yc0(1)), centerVertically, composer, 54);
         // Emits a layout node: Y starts it, k creates it through b11.X while inserting (S), or i0
         // reuses the existing node. n22.G then sets policy, locals, hash and modifier in that
         // order. The nested column and status row below repeat this sequence.
         int rowHash = Long.hashCode(composer.T);
         lq1 rowLocals = composer.l();
         db1 rowMaterialized = mr.u(composer, rowModifier);
         composer.Y();
         boolean inserting = composer.S;
         l20 nodeFactory = b11.X;
         if(inserting) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }

         tu setPolicy = e3.E;
         n22.G(setPolicy, composer, rowPolicy);
         tu setLocals = e3.D;
         n22.G(setLocals, composer, rowLocals);
         tu setHash = e3.F;
         n22.G(setHash, composer, Integer.valueOf(rowHash));
         n22.D(composer);
         tu setModifier = e3.C;
         n22.G(setModifier, composer, rowMaterialized);
         // The text column gets an r11 weight of 1.0 with its flag set, so it shares the row with
         // the trailing buttons.
         r11 weight = new r11(1.0F, true);
         ys columnPolicy = ws.a(sm2.d, e3.s, composer, 0);
         int columnHash = Long.hashCode(composer.T);
         lq1 columnLocals = composer.l();
         db1 columnMaterialized = mr.u(composer, weight);
         composer.Y();
         if(composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }

         n22.G(setPolicy, composer, columnPolicy);
         n22.G(setLocals, composer, columnLocals);
         p2.s(columnHash, composer, setHash, composer);
         n22.G(setModifier, composer, columnMaterialized);
         String title = entry.title;
         u90 typographyLocal = gn2.a;
         aj2 titleStyle = ((en2)composer.j(typographyLocal)).j;
         long titleColor;
         u90 colorsLocal;
         // The title takes color q from the os.a colors when cached and s otherwise; colorsLocal
         // is read again for the status line.
         if(entry.isCached()) {
            composer.V(296089287);
            colorsLocal = os.a;
            titleColor = ((ms)composer.j(colorsLocal)).q;
            composer.p(false);
         } else {
            composer.V(296169856);
            colorsLocal = os.a;
            titleColor = ((ms)composer.j(colorsLocal)).s;
            composer.p(false);
         }

         ii2.b(title, null, titleColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 0, 24960, 110586);
         // A spacer of 2 separates the title from the status row.
         t12.a(composer, v82.c(base, 2.0F));
         g12 statusPolicy = f12.a(new yf(6.0F, true, new yc0(1)), centerVertically, composer, 54);
         int statusHash = Long.hashCode(composer.T);
         lq1 statusLocals = composer.l();
         db1 statusMaterialized = mr.u(composer, base);
         composer.Y();
         if(composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }

         n22.G(setPolicy, composer, statusPolicy);
         n22.G(setLocals, composer, statusLocals);
         p2.s(statusHash, composer, setHash, composer);
         n22.G(setModifier, composer, statusMaterialized);
         // The icon slot is checked with caching first, so an entry that is both caching and
         // cached shows the 10-size progress indicator rather than the 12-size wk.y icon;
         // otherwise the slot holds an empty group.
         if(caching) {
            composer.V(1393166432);
            cv1.a(v82.g(base, 10.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
            composer.p(false);
         } else if(entry.isCached()) {
            composer.V(1393283922);
            rr0.a(wk.y(), null, v82.g(base, 12.0F), 0L, composer, 432, 8);
            composer.p(false);
         } else {
            composer.V(1393403086);
            composer.p(false);
         }

         // The status line is the subtitle, a middle dot, and then one state label chosen in this
         // order: caching, playing, cached details, not cached.
         StringBuilder builder = new StringBuilder().append(entry.subtitle).append(" · ");
         String status;
         if(caching) {
            status = "缓存中";
         } else if(isPlaying) {
            status = "正在播放";
         } else if(entry.isCached()) {
            CachedAudio audio = entry.cachedAudio;
            // Cached details are the duration formatted by hs.w and the size from formatBytes. A
            // null cachedAudio counts as 0 for both, so the size reads 0 B.
            status = p2.k(hs.w(audio != null ? audio.duration : 0L), " · ", formatBytes(audio != null ? audio.sizeBytes : 0L));
         } else {
            status = "未缓存";
         }

         String statusText = builder.append(status).toString();
         aj2 statusStyle = ((en2)composer.j(typographyLocal)).l;
         ii2.b(statusText, null, ((ms)composer.j(colorsLocal)).s, 0L, null, 0L, null, 0L, 2, false, 1, 0, statusStyle, composer, 0, 24960, 110586);
         // These two p(true) calls close the status row and then the text column, in that order.
         composer.p(true);
         composer.p(true);
         if(entry.isCached()) {
            composer.V(-1676390021);
            // The play button's content comes from mi with isPlaying. dirty >> 6 & 14 moves
            // onPlay's bits into the first-parameter position; for example, 256 >> 6 is 4.
            ow0.o(onPlay, null, false, null, null, es.c0(-758119501, new mi(isPlaying, entry), composer), composer, dirty >> 6 & 14 | 1572864, 62);
            composer.p(false);
         } else {
            composer.V(-1675916248);
            composer.p(false);
         }

         // The secondary button is emitted only for a non-null onSecondaryClick, and its content
         // comes from r with the entry.
         if(onSecondaryClick == null) {
            composer.V(-1675891697);
            composer.p(false);
         } else {
            composer.V(-1675891696);
            ow0.o(onSecondaryClick, null, false, null, null, es.c0(-1859791669, new r(23, entry), composer), composer, 1572864, 62);
            composer.p(false);
         }

         composer.p(true);
      }

      // A non-null scope stores ie with the original changed value, so this card can recompose on
      // its own.
      mx1 scope = composer.r();
      if(scope != null) {
         scope.d = new ie(entry, isPlaying, onPlay, onSecondaryClick, changed, 2);
      }

   }

   public static final void CacheProgressPanel(CacheProgress progress, boolean enabled, cl0 onStart, cl0 onPause, cl0 onResume, cl0 onStop, km0 composer, int changed) {
      composer.W(-909689762);
      // Six parameters give six bit pairs, from 4/2 for progress up to 131072/65536 for onStop.
      int dirty = changed | (composer.f(progress) ? 4 : 2) | (composer.g(enabled) ? 32 : 16) | (composer.h(onStart) ? 256 : 128) | (composer.h(onPause) ? 2048 : 1024) | (composer.h(onResume) ? 16384 : 8192) | (composer.h(onStop) ? 131072 : 65536);
      // 74898 is 2+16+128+1024+8192+65536, meaning every parameter is unchanged and bit 0 is
      // clear, which lets N skip the body.
      if(!composer.N(dirty & 1, (74899 & dirty) != 74898)) {
         composer.Q();
      } else {
         ab1 base = ab1.b;
         db1 panelModifier = o91.z(base, 20.0F, 0.0F, 2);
         ys columnPolicy = ws.a(sm2.d, e3.s, composer, 0);
         int columnHash = Long.hashCode(composer.T);
         lq1 columnLocals = composer.l();
         db1 columnMaterialized = mr.u(composer, panelModifier);
         composer.Y();
         boolean inserting = composer.S;
         l20 nodeFactory = b11.X;
         if(inserting) {
            composer.k(nodeFactory);
         } else {
            composer.i0();
         }

         tu setPolicy = e3.E;
         n22.G(setPolicy, composer, columnPolicy);
         tu setLocals = e3.D;
         n22.G(setLocals, composer, columnLocals);
         tu setHash = e3.F;
         n22.G(setHash, composer, Integer.valueOf(columnHash));
         n22.D(composer);
         tu setModifier = e3.C;
         n22.G(setModifier, composer, columnMaterialized);
         // This extra group is closed in both branches: twice with p(false) at the end of the
         // active branch, and by the final p(false) of the idle branch after its own group closes
         // right away.
         composer.V(912481798);
         boolean active = progress.isActive;
         boolean preparing = progress.isPreparing;
         int completed = progress.completed;
         boolean paused = progress.isPaused;
         int total = progress.total;
         if(active) {
            composer.V(912475938);
            int progressChanged;
            // (dirty & 14) == 4 means progress reported a change, which forces a new xg1 fraction
            // provider even when a remembered one exists.
            if((dirty & 14) == 4) {
               progressChanged = 1;
            } else {
               progressChanged = 0;
            }

            Object fraction = composer.K();
            if(progressChanged != 0 || fraction == vv.a) {
               fraction = new xg1(3, progress);
               composer.f0(fraction);
            }

            cv1.b((cl0)fraction, jr.o(v82.c(v82.a, 4.0F), x02.a), 0L, 0L, 0, 0.0F, null, composer, 0);
            t12.a(composer, v82.c(base, 8.0F));
            String progressText;
            // Label priority is paused, then reading aloud, then the plain count; for example,
            // completed 3 and total 10 while paused gives 已暂停 · 3/10 篇.
            if(paused) {
               progressText = p2.i("已暂停 · ", completed, "/", total, " 篇");
            } else if(progress.isReadingAloud) {
               progressText = p2.i("朗读中，缓存暂停 · ", completed, "/", total, " 篇");
            } else {
               progressText = completed + "/" + total + " 篇";
            }

            ii2.b(progressText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((en2)composer.j(gn2.a)).l, composer, 0, 0, 131070);
            t12.a(composer, v82.c(base, 12.0F));
            g12 buttonsPolicy = f12.a(new yf(8.0F, true, new yc0(1)), e3.p, composer, 6);
            int buttonsHash = Long.hashCode(composer.T);
            lq1 buttonsLocals = composer.l();
            db1 buttonsMaterialized = mr.u(composer, base);
            composer.Y();
            if(composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.i0();
            }

            n22.G(setPolicy, composer, buttonsPolicy);
            n22.G(setLocals, composer, buttonsLocals);
            p2.s(buttonsHash, composer, setHash, composer);
            n22.G(setModifier, composer, buttonsMaterialized);
            // Paused shows a resume button through o91.d; otherwise a pause button appears through
            // o91.i. The stop button always follows. Shifts of 12, 9 and 15 bring onResume's,
            // onPause's and onStop's bits to the first position, as in 16384 >> 12 = 4.
            if(paused) {
               composer.V(8381534);
               o91.d(onResume, null, false, null, null, null, null, null, av2.v, composer, dirty >> 12 & 14 | 805306368, 510);
               composer.p(false);
            } else {
               composer.V(8468055);
               o91.i(onPause, null, false, null, null, null, null, av2.w, composer, dirty >> 9 & 14 | 805306368, 510);
               composer.p(false);
            }

            o91.i(onStop, null, false, null, null, null, null, av2.x, composer, dirty >> 15 & 14 | 805306368, 510);
            composer.p(true);
            composer.p(false);
            composer.p(false);
         } else {
            composer.V(913502286);
            composer.p(false);
            uj centerVertically = e3.q;
            g12 rowPolicy = f12.a(new yf(12.0F, true, new yc0(1)), centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.T);
            lq1 rowLocals = composer.l();
            db1 rowMaterialized = mr.u(composer, base);
            composer.Y();
            if(composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.i0();
            }

            n22.G(setPolicy, composer, rowPolicy);
            n22.G(setLocals, composer, rowLocals);
            p2.s(rowHash, composer, setHash, composer);
            n22.G(setModifier, composer, rowMaterialized);
            boolean startEnabled;
            // Start is enabled only when the panel is enabled and not preparing; while preparing,
            // a 16-size indicator also follows the button.
            if(enabled && !preparing) {
               startEnabled = true;
            } else {
               startEnabled = false;
            }

            o91.d(onStart, null, startEnabled, null, null, null, null, null, av2.y, composer, dirty >> 6 & 14 | 805306368, 506);
            if(preparing) {
               composer.V(-1557833668);
               cv1.a(v82.g(base, 16.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
               composer.p(false);
            } else {
               composer.V(-1557744822);
               composer.p(false);
            }

            composer.p(true);
            // A null message skips the text and its 8 spacer with an empty group.
            String message = progress.message;
            if(message == null) {
               composer.V(913978073);
               composer.p(false);
            } else {
               composer.V(913978074);
               t12.a(composer, v82.c(base, 8.0F));
               aj2 messageStyle = ((en2)composer.j(gn2.a)).l;
               ii2.b(message, null, ((ms)composer.j(os.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131066);
               composer.p(false);
            }

            composer.p(false);
         }

         composer.p(true);
      }

      // The stored uj1 lets the panel recompose alone with the same arguments.
      mx1 scope = composer.r();
      if(scope != null) {
         scope.d = new uj1(progress, enabled, onStart, onPause, onResume, onStop, changed);
      }

   }

   public static final void CacheListScreen(cl0 onBack, km0 composer, int changed) {
      // getClass() on a null onBack throws NullPointerException before any composition work
      // starts.
      onBack.getClass();
      composer.W(-495718107);
      int dirty = changed | (composer.h(onBack) ? 4 : 2);
      if(!composer.N(dirty & 1, (dirty & 3) != 2)) {
         composer.Q();
      } else {
         AudioCacheController controller = (AudioCacheController)composer.j(AppLocals.LocalCacheController);
         AudioPlayer player = (AudioPlayer)composer.j(AppLocals.LocalAudioPlayer);
         // es.z turns each source into a state object; reading getValue below makes this screen
         // recompose when it changes.
         md1 playerState = es.z(player.state, composer);
         md1 cachedFilesState = es.z((lw1)controller.store.cachedFiles, composer);
         yb2 articlesState = es.z(controller.articles, composer);
         md1 progressState = es.z(controller.progress, composer);
         Object[] saveKeys = new Object[0];
         Object initializer = composer.K();
         oh empty = vv.a;
         if(initializer == empty) {
            initializer = new bh1(4);
            composer.f0(initializer);
         }

         // wr.X, with no keys and the bh1 initializer remembered once, yields the selection state
         // bp1.
         bp1 selection = (bp1)wr.X(saveKeys, (cl0)initializer, composer, 48);
         Object dialogState = composer.K();
         if(dialogState == empty) {
            dialogState = u02.n(Boolean.valueOf(false));
            composer.f0(dialogState);
         }

         md1 showDialog = (md1)dialogState;
         Integer selectionKey = selection.g();
         // The t00 effect is rebuilt when controller or selection changes, and ow0.q runs it keyed
         // by selection.g(), so a new Integer there restarts it.
         boolean effectChanged = composer.h(controller) | composer.f(selection);
         Object effect = composer.K();
         if(effectChanged || effect == empty) {
            effect = new t00(controller, selection, null, 8);
            composer.f0(effect);
         }

         ow0.q((rl0)effect, composer, selectionKey);
         List articles = (List)articlesState.getValue();
         List cachedFiles = (List)cachedFilesState.getValue();
         String currentId = ((CacheProgress)progressState.getValue()).currentArticleId;
         // Entries are rebuilt only when articles, cached files or currentId report a change; the
         // rebuild then reads the three states again.
         boolean entriesChanged = composer.f(articles) | composer.f(cachedFiles) | composer.f(currentId);
         Object entriesSlot = composer.K();
         if(entriesChanged || entriesSlot == empty) {
            Iterable articleItems = (List)articlesState.getValue();
            Iterable cachedItems = (List)cachedFilesState.getValue();
            String cachingId = ((CacheProgress)progressState.getValue()).currentArticleId;
            // The map capacity comes from h91.K of xr.g0's value for the cached items, with a
            // floor of 16.
            int capacity = h91.K(xr.g0(cachedItems, 10));
            int mapCapacity = capacity < 16 ? 16 : capacity;
            LinkedHashMap cachedById = new LinkedHashMap<>(mapCapacity);
            // A later file with the same articleId replaces an earlier one, so each article is
            // paired with the last file listed for its id.
            for(Object item : cachedItems) {
               cachedById.put(((CachedAudio)item).articleId, item);
            }

            ArrayList articleEntries = new ArrayList<>(xr.g0(articleItems, 10));
            for(ArticleItem article : (Iterable<ArticleItem>)articleItems) {
               String id;
               // Each article becomes an entry holding its cached file or null, with the caching
               // flag true when pw0.F matches its id against cachingId.
               articleEntries.add(new CacheEntry(id = article.id, article.title, article.subtitle, article.publishedAt, article.updatedAt, (CachedAudio)cachedById.get(id), pw0.F(article.id, cachingId)));
            }

            LinkedHashSet articleIds = new LinkedHashSet<>();
            for(ArticleItem article : (Iterable<ArticleItem>)articleItems) {
               articleIds.add(article.id);
            }

            // Cached files whose articleId matches no article are collected as orphans.
            ArrayList orphaned = new ArrayList<>();
            for(Object item : cachedItems) {
               if(!articleIds.contains(((CachedAudio)item).articleId)) {
                  orphaned.add(item);
               }
            }

            // Cached files without a matching article follow the article entries, in reverse order.
            j91 reversed = new j91(orphaned);
            ArrayList orphanEntries = new ArrayList<>(xr.g0(reversed, 10));
            Iterator iterator = reversed.iterator();
            while(true) {
               ListIterator listIterator = (ListIterator)((a02)iterator).g;
               if(!listIterator.hasPrevious()) {
                  break;
               }

               CachedAudio cached = (CachedAudio)listIterator.previous();
               String id;
               // An orphan entry takes its title, subtitle and dates from the cached file itself.
               orphanEntries.add(new CacheEntry(id = cached.articleId, cached.title, cached.subtitle, cached.publishedAt, cached.updatedAt, cached, pw0.F(id, cachingId)));
            }

            // vr.D0 joins article entries first and orphan entries after them; for example,
            // articles A and B with files for B and X give A, B, X.
            entriesSlot = vr.D0(articleEntries, orphanEntries);
            composer.f0(entriesSlot);
         }

         List entries = (List)entriesSlot;
         boolean entriesKeyChanged = composer.f(entries);
         Object cachedEntriesSlot = composer.K();
         // The cached subset keeps only entries whose isCached is true, in list order, and is
         // recomputed when entries changes.
         if(entriesKeyChanged || cachedEntriesSlot == empty) {
            ArrayList filtered = new ArrayList<>();
            cachedEntriesSlot = filtered;
            Iterator iterator = entries.iterator();
            while(iterator.hasNext()) {
               Object entry = iterator.next();
               if(((CacheEntry)entry).isCached()) {
                  filtered.add(entry);
               }
            }

            composer.f0(cachedEntriesSlot);
         }

         List cachedEntries = (List)cachedEntriesSlot;
         // The size and duration sums iterate the cached files rather than the entries, so orphans
         // count too; an empty list gives 0.
         boolean sizeKeyChanged = composer.f((List)cachedFilesState.getValue());
         Object totalSizeSlot = composer.K();
         if(sizeKeyChanged || totalSizeSlot == empty) {
            Iterator iterator = ((List)cachedFilesState.getValue()).iterator();
            long sum = 0L;
            while(iterator.hasNext()) {
               sum += ((CachedAudio)iterator.next()).sizeBytes;
            }

            // The sum is stored boxed in the slot and read back through Number.
            totalSizeSlot = sum;
            composer.f0(totalSizeSlot);
         }

         long totalSize = ((Number)totalSizeSlot).longValue();
         boolean durationKeyChanged = composer.f((List)cachedFilesState.getValue());
         Object totalDurationSlot = composer.K();
         if(durationKeyChanged || totalDurationSlot == empty) {
            Iterator iterator = ((List)cachedFilesState.getValue()).iterator();
            long sum = 0L;
            while(iterator.hasNext()) {
               sum += ((CachedAudio)iterator.next()).duration;
            }

            totalDurationSlot = sum;
            composer.f0(totalDurationSlot);
         }

         long totalDuration = ((Number)totalDurationSlot).longValue();
         lg0 fillMax = v82.c;
         ys columnPolicy = ws.a(sm2.d, e3.s, composer, 0);
         int columnHash = Long.hashCode(composer.T);
         lq1 columnLocals = composer.l();
         db1 columnMaterialized = mr.u(composer, fillMax);
         composer.Y();
         if(composer.S) {
            composer.k(b11.X);
         } else {
            composer.i0();
         }

         n22.G(e3.E, composer, columnPolicy);
         n22.G(e3.D, composer, columnLocals);
         n22.G(e3.F, composer, Integer.valueOf(columnHash));
         n22.D(composer);
         n22.G(e3.C, composer, columnMaterialized);
         // yd.b receives the av2.o title, a cm lambda wrapping onBack, and a dp0 lambda given
         // cachedFilesState and showDialog.
         yd.b(av2.o, null, es.c0(-976409451, new cm(onBack, 7), composer), es.c0(1270579020, new dp0(cachedFilesState, showDialog, 1), composer), 0.0F, null, u02.s(((ms)composer.j(os.a)).p, composer), composer, 3462, 178);
         // The rj1 list content is remembered and rebuilt only when one of its ten captured inputs
         // reports a change.
         boolean listChanged = composer.f(selection) | composer.f(progressState) | composer.h(entries) | composer.h(controller) | composer.f(cachedFilesState) | composer.e(totalDuration) | composer.e(totalSize) | composer.f(playerState) | composer.h(player) | composer.h(cachedEntries);
         Object listContent = composer.K();
         if(listChanged || listContent == empty) {
            rj1 content = new rj1(entries, controller, selection, progressState, cachedFilesState, totalDuration, totalSize, playerState, player, cachedEntries);
            composer.f0(content);
            listContent = content;
         }

         es.i(fillMax, null, null, null, null, null, false, null, (nl0)listContent, composer, 6, 510);
         composer.p(true);
         // While showDialog is true, the dialog gets a ca dismiss handler created once and parts
         // built by c6, r6 and k6 from controller, showDialog, totalSize and the cached files.
         if(((Boolean)showDialog.getValue()).booleanValue()) {
            composer.V(-1835505608);
            Object onDismiss = composer.K();
            if(onDismiss == empty) {
               onDismiss = new ca(showDialog, 24);
               composer.f0(onDismiss);
            }

            ow0.b((cl0)onDismiss, es.c0(-2128031880, new c6(21, controller, showDialog), composer), null, es.c0(1834292278, new r6(showDialog, 7), composer), av2.u, es.c0(-812156077, new k6(totalSize, cachedFilesState, 1), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            composer.p(false);
         } else {
            composer.V(-1835008771);
            composer.p(false);
         }
      }

      mx1 scope = composer.r();
      if(scope != null) {
         // The stored cm lets this screen recompose alone with the same onBack and changed value.
         scope.d = new cm(onBack, changed, 6);
      }

   }

   /**
    * Thresholds are binary. From 1048576 bytes the result is MB with one decimal; from 1024 it is
    * whole KB, truncated; otherwise it is bytes, including negative values. For example, 1536
    * gives 1 KB and 1572864 gives 1.5 MB.
    */
   public static final String formatBytes(long bytes) {
      String text;
      if(bytes >= 1048576L) {
         // String.format uses the default locale, so the decimal separator can differ from a dot.
         text = String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf((double)bytes / 1024.0D / 1024.0D)}, 1));
      } else if(bytes >= 1024L) {
         text = bytes / 1024L + " KB";
      } else {
         text = bytes + " B";
      }

      return text;
   }
}
