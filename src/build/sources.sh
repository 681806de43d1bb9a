#!/usr/bin/env bash
# Copies src/main/java to BUILDDIR/src-main less the files named in src/build/left-out.txt (paths
# under src/main/java; '#' starts a comment): until every file compiles, the build compiles the rest.
set -euo pipefail
base=$1 build=$2
out=$build/src-main
list=$(sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$base/src/build/left-out.txt" | awk 'NF')
# unchanged files keep their times, so an incremental kotlinc (-Dkotlin.compiler.incremental=true) redoes only what changed
mkdir -p "$out" && printf '%s\n' "$list" | sed 's#^#/#' | rsync -a --delete --delete-excluded --exclude-from=- "$base/src/main/java/" "$out/"
echo "sources: $(find "$out" -type f | wc -l) files built, $(printf '%s' "$list" | awk 'NF' | wc -l) left out"
