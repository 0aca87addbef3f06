/*
 * Composable lambda over a playback snapshot whose behavior is picked by variant: variant 0 draws
 * a loading spinner or a play/pause icon, variant 1 passes the snapshot to PlayerControls.render.
 * The one-argument constructor sets variant 0 and the two-argument one sets variant 1; invoke
 * always returns VoidResult.INSTANCE.
 */
package unnamed;

import com.belvotia.rss.R;

public final class PlayPauseButton implements Renderer2 {
    public final int variant;
    public final PlaybackSnapshot snapshot;

    public PlayPauseButton(PlaybackSnapshot playbackSnapshot) {
        variant = 0;
        this.snapshot = playbackSnapshot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        VoidResult result = VoidResult.INSTANCE;
        PlaybackSnapshot playbackSnapshot = this.snapshot;
        switch (variant) {
            case 0: {
                UiComposer processor = (UiComposer) obj;
                int status = (Integer) obj2;
                // The low bits of the change status decide whether to draw; when shouldRun is
                // false, skipRest is called instead of emitting anything.
                if (processor.shouldRun(status & 1, (status & 3) != 2)) {
                    boolean loading = playbackSnapshot.isLoading;
                    boolean playing = playbackSnapshot.isPlaying;
                    NoOpModifier modifier = NoOpModifier.INSTANCE;
                    // Loading takes priority over playing: an 18-unit spinner is shown and the
                    // play state is ignored; otherwise a 24-unit icon shows pause while playing
                    // and play while stopped, with a matching content description.
                    if (loading) {
                        processor.startGroup(843209902);
                        LoadingIndicator.show(Sizing.size(modifier, 18.0F), 0L, 2.0F, 0L, 0, 0.0F, processor, 390, 58);
                        processor.endGroup(false);
                    } else {
                        processor.startGroup(843322866);
                        IconView.draw(ComposeHelpers.painter(playing ? R.drawable.ic_tabler_filled_player_pause : R.drawable.ic_tabler_filled_player_play, processor), playing ? "暂停" : "播放", Sizing.size(modifier, 24.0F), 0L, processor, 384, 8);
                        processor.endGroup(false);
                    }
                } else {
                    processor.skipRest();
                }
                return result;
            }
            default: {
                UiComposer processor = (UiComposer) obj;
                ((Integer) obj2).getClass();
                PlayerControls.render(playbackSnapshot, processor, FlagUtils.changed(9));
                return result;
            }
        }
    }

    public PlayPauseButton(PlaybackSnapshot playbackSnapshot, int i) {
        variant = 1;
        this.snapshot = playbackSnapshot;
    }
}
