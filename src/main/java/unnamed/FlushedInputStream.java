package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class FlushedInputStream extends FilterInputStream
{
    public FlushedInputStream(InputStream stream)
    {
        super(stream);
    }

    // Keeps skipping until the requested count is reached, reading a byte when the stream skips nothing
    public final long skip(long count) throws IOException
    {
        long skippedTotal;
        long skipped;
        for (skippedTotal = 0L; skippedTotal < count; skippedTotal += skipped)
        {
            if ((skipped = this.in.skip(count - skippedTotal)) == 0L)
            {
                // At end of stream the loop stops short. Asking for 10 bytes with 3 left returns
                // 3.
                if (this.read() < 0)
                {
                    break;
                }

                skipped = 1L;
            }
        }

        return skippedTotal;
    }
}
