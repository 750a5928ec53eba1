#!/usr/bin/env bash
# Lays out the sources that reach the compilers: every .kt/.java file of src/main/java and
# stubs/libs, less the files that the staged list leaves out, as symbolic links under
# <target>/staged-src (so an edit through a link edits the project's file). The list holds one
# path a line, relative to the repository root; '#' starts a comment.
# It also empties <target>/classes, so that nothing of an earlier build outlives its source.
# usage: stage-sources.sh <repo root> <staged list> <app target dir>
set -euo pipefail
export LC_ALL=C
ROOT=$(cd "$1" && pwd); LIST=$2; T=$3
OUT=$T/staged-src
rm -rf "$OUT" "$T/classes"; mkdir -p "$OUT" "$T/classes"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$LIST" | { grep -v "^$" || true; } | sort -u > "$T/staged-out.txt"
(cd "$ROOT" && find src/main/java stubs/libs -type f \( -name '*.kt' -o -name '*.java' \) 2>/dev/null | sort) \
  > "$T/all-sources.txt"
comm -23 "$T/all-sources.txt" "$T/staged-out.txt" > "$T/staged-in.txt"
while read -r f; do
  case $f in src/main/java/*) rel=${f#src/main/java/} ;; *) rel=${f#stubs/libs/} ;; esac
  mkdir -p "$OUT/$(dirname "$rel")"; ln -s "$ROOT/$f" "$OUT/$rel"
done < "$T/staged-in.txt"
echo "staged: $(wc -l < "$T/staged-in.txt") source files in the build, $(wc -l < "$T/staged-out.txt") left out by $LIST"
