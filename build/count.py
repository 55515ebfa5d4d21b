"""Prints how many of the first commit's source files under src/main/java the build compiled (linked into
<target>/src by build/sources.py), of how many."""
import os, subprocess, sys

first = subprocess.run(['git', 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True, text=True).stdout.split()[-1]
files = subprocess.run(['git', 'ls-tree', '-r', '--name-only', first, 'src/main/java'], capture_output=True, text=True).stdout.split()
files = [f for f in files if f.endswith(('.kt', '.java'))]
src = os.path.join(sys.argv[1] if len(sys.argv) > 1 else 'target', 'src')
built = sum(os.path.exists(os.path.join(src, f[len('src/main/java/'):])) for f in files)
print(f'first-commit source files compiled: {built} of {len(files)}')
